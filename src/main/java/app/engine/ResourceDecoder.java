package app.engine;

import e1.s_2;

import java.io.IOException;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the data that will be decoded.
 * @param <Z> The type of the resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns true if this decoder can decode the given source.
   *
   * @param source The data to decode.
   * @param options The options to use when decoding this data.
   * @return true if the source can be decoded, else false.
   */
  boolean handles(T source, Options options) throws IOException;

  /**
   * Decodes the given source at the given width and height.
   *  @param source The data to be decoded.
   */
  s_2<Z> decode(
      T source,
      int width,
      int height,
      Options options)
      throws IOException;
}
