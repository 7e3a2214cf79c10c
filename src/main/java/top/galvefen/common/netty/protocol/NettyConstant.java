/*
 * Static values shared by the protocol code: a byte limit of 32768, HEAD_DATA, and END_DATA
 * encoded as UTF-8 bytes when the class loads.
 */
package top.galvefen.common.netty.protocol;

import top.galvefen.common.base.enums.CharsetEnum;

public class NettyConstant {
    public static int MAX_BYTES = 1024*32;

    public static int HEAD_DATA = 0x66;

    public static byte[] END_DATA = "|-end-|".getBytes(CharsetEnum.UTF_8.getCharset());
}
