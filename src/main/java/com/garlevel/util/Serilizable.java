/*
 * Declares byte serialization, stream deserialization returning a ByteArrayInputStream, and an
 * integer class code.
 */
package com.garlevel.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public abstract interface Serilizable {
    public abstract ByteArrayInputStream deserialize(ByteArrayInputStream stream) throws IOException;
    public abstract int getClassCode();
    public abstract byte[] serialize() throws IOException;
}
