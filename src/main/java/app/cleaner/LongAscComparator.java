/*
 * Orders SimilarGroup objects by count, largest first, since the second argument's count is
 * compared to the first's; other types throw ClassCastException.
 */
package app.cleaner;

import java.util.Comparator;

public class LongAscComparator implements Comparator {
  @Override
  public int compare(Object di, Object da) {
    return Long.compare(((SimilarGroup)da).count, ((SimilarGroup)di).count);
  }
}
