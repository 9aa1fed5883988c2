package app.cleaner;

import java.util.List;

/**
 * DuplicateFinder calls this once with the groups found, an empty list when there are none.
 */
public interface ResultCallback2 {
  void onResult(List<SimilarGroup> groups);
}
