package app.cleaner;

import java.util.List;

/**
 * DuplicateFinder calls this only when at least one group was found.
 */
public interface ResultCallback2 {
  void onResult(List<SimilarGroup> groups);
}
