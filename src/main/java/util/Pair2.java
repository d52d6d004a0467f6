/*
 * An immutable pair of two nullable values. Equality and hashing are by both components, and the
 * text form goes through a helper on PlayerFactoryCallback.
 */
package util;

import app.callbacks.PlayerFactoryCallback;

import java.util.Objects;

public final class Pair2<F, S> {
  public final F first;
  public final S second;

  public Pair2(F first, S second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean equals(Object o) {
    // Null and objects of other classes are unequal. Type arguments are not checked, so any two
    // Pair2 with equal components are equal.
    if (!(o instanceof Pair2)) return false;
    Pair2 p = (Pair2) o;
    return Objects.equals(p.first, this.first) && Objects.equals(p.second, this.second);
  }

  @Override
  public final int hashCode() {
    // A null component counts as 0. With XOR, swapped pairs such as (a, b) and (b, a) get the same
    // hash.
    int i = 0;
    int hashCode = this.first == null ? 0 : this.first.hashCode();
    if (this.second != null) {
      i = this.second.hashCode();
    }
    return hashCode ^ i;
  }

  @Override
  public final String toString() {
    // Builds "Pair{" plus first plus a space, then hands the builder, second and "}" to
    // PlayerFactoryCallback.appendAndBuild.
    return PlayerFactoryCallback.appendAndBuild(new StringBuilder("Pair{").append(this.first).append(" "), this.second, "}");
  }
}
