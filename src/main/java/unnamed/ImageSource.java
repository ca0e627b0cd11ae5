package unnamed;

import java.io.Serializable;

/**
 * The image slot of a form: the upload part name, the add button's label, and the image shown in
 * the preview (a URL, or the Uri of the photo just taken).
 */
public class ImageSource implements Serializable {
	public String name = "";
	public String title = "";
	public String sourceId = "";
}
