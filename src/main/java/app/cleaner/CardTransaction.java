/*
 * Chainable wrapper over one FragmentTransaction: add, replace, attach and detach queue changes
 * and return this, and commit() schedules them.
 */
package app.cleaner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * One batch of card changes; nothing happens until commit().
 */
public class CardTransaction {

    public final FragmentTransaction transaction;

    public CardTransaction(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public CardTransaction add(int containerViewId, Fragment card, String tag) {
        transaction.add(containerViewId, card, tag);
        return this;
    }

    public CardTransaction replace(int containerViewId, Fragment card) {
        transaction.replace(containerViewId, card);
        return this;
    }

    public CardTransaction attach(Fragment card) {
        transaction.attach(card);
        return this;
    }

    public CardTransaction detach(Fragment card) {
        transaction.detach(card);
        return this;
    }

    public int commit() {
        // Returns the back stack entry id when the transaction was added to the back stack, and a
        // negative number otherwise; a transaction can be committed only once.
        return transaction.commit();
    }
}
