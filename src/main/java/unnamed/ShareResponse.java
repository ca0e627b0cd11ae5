package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A form the server describes (the "ApiFormShowList" extra), also the answer to its submit: the
 * status, then the compose box, check boxes, edit fields, image slot, attachment row and action
 * groups. A part whose name is empty is not shown.
 */
public class ShareResponse implements Serializable {
	public ActionResponse status = new ActionResponse();
	public Field compose = new Field();
	public ArrayList<Field> checkBoxes = new ArrayList<Field>();
	public ArrayList<Field> editFields = new ArrayList<Field>();
	public ImageSource imageSource = new ImageSource();
	public Field attachment = new Field();
	public ArrayList<ActionGroup> groups = new ArrayList<ActionGroup>();

	public ShareResponse(String body) throws Exception {
		AppUtils.bind(this, body);
	}

	/**
	 * One input: the parameter name it is sent under, its label, its first value; lines > 1 makes
	 * an edit field multi-line.
	 */
	public static class Field implements Serializable {
		public String name = "";
		public String title = "";
		public String value = "";
		public boolean checked;
		public int lines;
	}
}
