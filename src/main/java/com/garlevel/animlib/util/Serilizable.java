/*
 * Contract for types that restore their state from a byte input stream.
 */
package com.garlevel.animlib.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public interface Serilizable {
    public ByteArrayInputStream deserialize( ByteArrayInputStream in ) throws IOException;
}
