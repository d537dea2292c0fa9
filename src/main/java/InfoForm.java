import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * The reminder form: a policy number and the time to be reminded of it, saved through
 * midlet.saveTimes1.
 */
class InfoForm extends Form implements CommandListener {
	RGIMobile_N360_640_TS midlet;
	TextField policy;
	DateField time;

	Command ok;
	Command cancel;

	Alert alert;

	InfoForm(RGIMobile_N360_640_TS midlet) {
		super("Reminder");
		this.midlet = midlet;
		alert = new Alert("Reminder");
		alert.setString("Please enter a policy number.");
		alert.setType(AlertType.ERROR);
		alert.setTimeout(1000);

		// at most 18 digits, so that the number fits a long
		policy = new TextField("Policy number", "", 18, TextField.NUMERIC);
		time = new DateField("Remind on", DateField.DATE_TIME);
		time.setDate(new Date());
		ok = new Command("OK", Command.OK, 1);
		cancel = new Command("Cancel", Command.CANCEL, 1);
		append(policy);
		append(time);
		addCommand(ok);
		addCommand(cancel);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {

		if (c == ok) {
			if (policy.getString().length() == 0) {
				// The alert closes after one second and returns to this form.
				midlet.display.setCurrent(alert, this);
			} else {
				// the next entry number: one more than the entries that saveTimes1 last read
				long index = midlet.allindex == null ? 1 : 1 + midlet.allindex.length;
				midlet.saveTimes1(index, Long.parseLong(policy.getString()), time.getDate().getTime());
				midlet.display.setCurrent(midlet.intro);
			}
		} else if (c == cancel) {
			midlet.display.setCurrent(midlet.intro);
		}
	}
}
