package unnamed;

/**
 * How a module page module is drawn: columns, image size and ratio, row styles, text look, and
 * for a search box the URL template its text goes into.
 */
public class ModuleConfig {
	public int columns;
	public int columnCount;
	public int ratio;
	public boolean hideTitle;
	public int imageSize;
	public int backgroundStyle;
	public int dividerStyle;
	public int displayMode;
	public int textAlign;
	public int textColor = 0xFF000000;
	public int selectedTextColor = 0xFFD04020;
	// "{zhuiword}" stands for the typed text.
	public String searchUrl = "";
}
