/*
 * Copies character streams through a 4096-char buffer and reads a whole InputStream into a String
 * using a named charset.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 简易 IO 处理工具
 *
 */
public abstract class StreamUtils {

    private static final int BUFF_SIZE = 1024 * 4;

    public static long copy(Reader reader, Writer writer) throws IOException {
        char[] buff = new char[BUFF_SIZE];
        return copyWithBuffer(reader, writer, buff);
    }

    /**
     * The count adds up the chars of each read until read returns -1. For example, 10000 chars
     * arrive as 4096 + 4096 + 1808. Neither stream is closed here.
     */
    public static long copyWithBuffer(Reader reader, Writer writer, char[] buff) throws IOException {
        long count = 0;
        int bytesRead = reader.read(buff);
        while (-1 != bytesRead) {
            writer.write(buff, 0, bytesRead);
            count += bytesRead;
            bytesRead = reader.read(buff);
        }
        return count;
    }

    public static String readToString(InputStream input, String charset) throws IOException {
        // Closing the reader also closes the input. An unknown charset name makes the constructor
        // throw UnsupportedEncodingException.
        try (InputStreamReader reader = new InputStreamReader(input, charset)) {
            try (StringWriter writer = new StringWriter()) {
                copy(reader, writer);
                return writer.toString();
            }
        }
    }
}
