/*
 * Form that asks for a six-digit numeric code and listens to its own OK and Cancel commands. On
 * OK, fewer than six characters brings up an error alert for 1000 ms and then returns to this
 * form. Otherwise the entered string goes into midlet.intro.id and the display switches to
 * midlet.intro. Cancel goes back to intro without storing anything.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

class TopScore extends Form implements CommandListener {
	RGIMobile_N360_640_TS midlet;
	TextField name;
	TextField pincode;

	Command ok;
	Command cancel;

	Alert alert, alertAgain;
	String input = "", input1 = "";
	boolean inputflag;

	TopScore(RGIMobile_N360_640_TS midlet) {
		super("Pincode");
		this.midlet = midlet;
		alert = new Alert("Pincode");
		alert.setString("Please enter valid pincode.");
		alert.setType(AlertType.ERROR);
		alert.setTimeout(1000);
		alertAgain = new Alert("Pincode");
		alertAgain.setString("Please enter valid pincode.");
		alertAgain.setType(AlertType.ERROR);
		alertAgain.setTimeout(1000);

		// Max size 6 and NUMERIC limit entry to at most six digits, so the length check in
		// commandAction accepts exactly six; "12345" has length 5 and gets the alert.
		pincode = new TextField("Enter your Pincode", "", 6, TextField.NUMERIC);
		ok = new Command("OK", Command.OK, 1);
		cancel = new Command("Cancel", Command.CANCEL, 1);
		append(pincode);
		addCommand(ok);
		addCommand(cancel);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {

		if (c == ok) {
			if (pincode.getString().length() < 6) {
				// The second argument is the screen shown once the alert times out, here this same
				// form.
				midlet.display.setCurrent(alertAgain, this);
			} else {

				midlet.intro.id = pincode.getString();
				System.out.println("enter pincode=>> "+midlet.intro.id);
				midlet.display.setCurrent(midlet.intro);
				name = null;
				ok = null;
			}
		}	else if (c == cancel) {
			midlet.display.setCurrent(midlet.intro);
		}
	}
}
