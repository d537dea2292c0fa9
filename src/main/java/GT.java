/**
 * Repaints intro every 50 ms while it is on screen; exceptions are printed and the loop continues,
 * until the MIDlet is destroyed and interrupts this thread.
 */
class GT extends Thread {

    RGIMobile_N360_640_TS midlet;

    GT(RGIMobile_N360_640_TS midlet) {
        this.midlet = midlet;
    }

    public void run() {
        while (true) {
            try {
                if (midlet.display.getCurrent() == midlet.intro) {
                    midlet.intro.repaint();
                }
                sleep(50);
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                System.out.println("Exception caught " + e);
            }
        }
    }
}
