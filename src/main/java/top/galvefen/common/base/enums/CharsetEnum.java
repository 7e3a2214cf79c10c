/*
 * Wraps the standard UTF-8 charset as an enum constant, exposed through the generated getter.
 */
package top.galvefen.common.base.enums;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum CharsetEnum {
    UTF_8(StandardCharsets.UTF_8);

    private final Charset charset;
}
