/*
 * Runs a search from the text box. The typed text is URL-encoded and put in place of every
 * {zhuiword} placeholder in the configured search URL, and the result is launched as an action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener
{
	private ModulePageLayout layout;
	private EditTextItemLayout searchBox;
	private ModuleConfig config;

	public SearchClickListener(ModulePageLayout pageLayout, EditTextItemLayout searchBox, 
			ModuleConfig config)
	{
		layout = pageLayout;
		this.searchBox = searchBox;
		this.config = config;
	}

	public final void onClick(View v) {
		try {
			// The one-argument encode uses the platform default charset and turns spaces into +.
			// Any exception, such as a null searchUrl, is printed and the click then does nothing.
			String encodeKey = URLEncoder.encode(this.searchBox.editText.getText().toString());
			String url = this.config.searchUrl.replace("{zhuiword}", encodeKey);
			ActionUrl aurl = new ActionUrl(url);
			ActionItem actionItem = new ActionItem(aurl);
			ActionLauncher.startAction(ModulePageLayout.getActivity(this.layout), actionItem, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
