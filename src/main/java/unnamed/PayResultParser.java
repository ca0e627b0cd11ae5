package unnamed;

/**
 * Checks the signature of an Alipay result, e.g. resultStatus={9000};memo={};
 * result={out_trade_no="NO1"&sign_type="MD5"&sign="..."}: the sign is the MD5 of the text before
 * &sign_type= followed by the order's signKey.
 */
final class PayResultParser {
	private String text;

	PayResultParser(String text) {
		this.text = text;
	}

	/**
	 * 0 when the sign matches, 1 when it does not or the order has no key. A result that signs
	 * nothing passes only when it does not report a payment (resultStatus other than {9000}, read
	 * as PayResultHandler reads it).
	 */
	final int verify(Object signKey) {
		try {
			int start = this.text.indexOf("result={");
			String result = start < 0 ? "" : this.text.substring(start + 8, this.text.lastIndexOf('}'));
			int content = result.indexOf("&sign_type=");
			int sign = result.indexOf("&sign=\"");
			if (content < 0 || sign < content || !result.endsWith("\"")) {
				int k = this.text.indexOf("resultStatus=") + "resultStatus=".length();
				return this.text.substring(k, this.text.indexOf("}", k) + 1).equals("{9000}") ? 1 : 0;
			}
			String expected = DensityUtils.hash(result.substring(0, content) + signKey);
			boolean keyed = signKey != null && signKey.toString().length() > 0;
			return keyed && expected.equalsIgnoreCase(result.substring(sign + 7, result.length() - 1)) ? 0 : 1;
		} catch (Exception e) {
			return 1;
		}
	}
}
