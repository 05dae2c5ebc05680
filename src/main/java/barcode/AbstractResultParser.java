/*
 * Abstract base that extends the ZXing ResultParser without adding any members.
 */
package barcode;

import com.google.zxing.client.result.ResultParser;

public abstract class AbstractResultParser extends ResultParser {
}
