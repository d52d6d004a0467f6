package app.engine;

import java.io.File;

/**
 * Writes data to a file.
 *
 * @param <T> The type of the data to write.
 */
public interface Encoder<T> {
  /**
   * Writes the given data to the given file.
   *
   * @param data     The data to write.
   */
  boolean encode(T data, File file, Options options);
}
