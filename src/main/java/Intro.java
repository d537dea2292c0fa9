import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas that the MIDlet shows at launch: the logo, the pincode once TopScore has
 * set it, and the policy-due popup while midlet.alertpop is 1. Text is drawn from the bitmap font
 * sheets of MyFont and MyFont1, which are loaded once here.
 */
class Intro extends Canvas {

    /** The soft key codes of MicroEmulator's device. */
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;
    /** The strip at the bottom that holds the soft labels; a tap in it acts as that side's soft key. */
    static final int SOFT_HEIGHT = 40;

    RGIMobile_N360_640_TS midlet;
    String id = "";
    String policyalert = "";

    Intro(RGIMobile_N360_640_TS midlet) {
        this.midlet = midlet;
        MyFont.initFontPool();
        MyFont1.initFontPool();
    }

    protected void paint(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        // the font methods leave their own clip behind, so each frame starts with the whole screen
        g.setClip(0, 0, w, h);
        g.setColor(0xffffff);
        g.fillRect(0, 0, w, h);
        if (midlet.logo != null) {
            g.drawImage(midlet.logo, w / 2, h / 4, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (id.length() > 0) {
            MyFont.drawHelpString(g, "Pincode " + id, w / 2, h / 2, MyFont.FONT_ALIGN_CENTER, MyFont.HelpFont1);
        }
        MyFont.drawSmallString(g, "Pincode", 4, h - 14, MyFont.FONT_ALIGN_LEFT, MyFont.SmallFont1);
        MyFont.drawSmallString(g, "Reminder", w - 4 - MyFont.getSmallLength("Reminder"), h - 14, MyFont.FONT_ALIGN_LEFT, MyFont.SmallFont1);
        if (midlet.alertpop == 1) {
            g.setColor(0xdddddd);
            g.fillRect(w / 16, h / 2 - 40, w - w / 8, 80);
            g.setColor(0x000000);
            g.drawRect(w / 16, h / 2 - 40, w - w / 8, 80);
            MyFont.drawBoldString(g, "Alert", w / 2, h / 2 - 34, MyFont.FONT_ALIGN_CENTER, MyFont.HelpFont4);
            MyFont1.drawHelpString(g, "Policy " + policyalert + " is due", w / 16 + 8, h / 2, MyFont1.FONT_ALIGN_LEFT, MyFont1.HelpFont1);
        }
    }

    /**
     * While the popup shows, the first key press only closes it. The left soft key opens a new
     * pincode form each time, since TopScore drops its OK command after one successful OK; the
     * right soft key opens the reminder form.
     */
    protected void keyPressed(int keyCode) {
        if (midlet.alertpop == 1) {
            midlet.alertpop = 0;
        } else if (keyCode == LEFT_SOFT) {
            midlet.topscore = new TopScore(midlet);
            midlet.display.setCurrent(midlet.topscore);
        } else if (keyCode == RIGHT_SOFT) {
            midlet.infoform = new InfoForm(midlet);
            midlet.display.setCurrent(midlet.infoform);
        }
    }

    protected void pointerPressed(int x, int y) {
        int key = 0;
        if (y >= getHeight() - SOFT_HEIGHT) {
            key = x < getWidth() / 2 ? LEFT_SOFT : RIGHT_SOFT;
        }
        keyPressed(key);
    }
}
