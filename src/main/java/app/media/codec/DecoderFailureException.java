package app.media.codec;

import W2.l_2;
import W2.m_2;

/**
 * Carries the IllegalStateException cause together with the m_2 diagnostics.
 */
public final class DecoderFailureException extends l_2 {
   public DecoderFailureException(IllegalStateException cause, m_2 diagnostics) {
      super(cause, diagnostics);
   }
}
