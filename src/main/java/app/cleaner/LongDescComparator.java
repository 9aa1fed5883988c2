/*
 * Orders SimilarGroup objects by totalSize, largest first, comparing the second argument's
 * totalSize to the first's.
 */
package app.cleaner;

import java.util.Comparator;

public class LongDescComparator implements Comparator {
  @Override
  public int compare(Object di, Object da) {
    return Long.compare(((SimilarGroup)da).totalSize, ((SimilarGroup)di).totalSize);
  }
}
