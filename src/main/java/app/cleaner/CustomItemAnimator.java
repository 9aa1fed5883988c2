package app.cleaner;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the virus and optimization lists.
 */
public class CustomItemAnimator extends DefaultItemAnimator {
}
