package helpers;

public final class StringUtils {
	/**
	 * Appends to sb, so a reused builder also returns its earlier text; a null argument appends
	 * "null".
	 */
	public static String concatStrings(StringBuilder sb, String a, String b) {
		return sb.append(a).append(b).toString();
	}
}
