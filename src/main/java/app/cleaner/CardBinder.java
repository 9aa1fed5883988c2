/*
 * Binds one card per position into a container through a CardCache transaction. It detaches the
 * card shown before and reuses a cached card stored under a container-and-position tag. When no
 * cached card exists, a new one is built reflectively from the CardType list, which also gives
 * getCount.
 */
package app.cleaner;

import android.view.View;

import java.util.List;

public class CardBinder {

    public CardCache cardCache;
    public CardView currentView;
    public List<CardType<?>> cardTypes;

    public CardBinder(CardCache cardCache, List<CardType<?>> cardTypes) {
        this.cardCache = cardCache;
        this.cardTypes = cardTypes;
    }

    /**
     * The old card is detached and the new one attached or added within one transaction, committed
     * only after currentView is updated. The tag joins the container id and the position, so id 7
     * and position 2 give "7:2", and the same page in the same container finds its cached card
     * again.
     */
    public void bindView(View container, int position) {
        CardTransaction transaction = cardCache.beginTransaction();
        if (currentView != null) {
            transaction.detach(currentView);
        }

        String tag = container.getId() + ":" + position;
        CardView instance = cardCache.getCached(tag);

        if (instance != null) {
            transaction.attach(instance);
        } else {
            instance = createItem(position);
            if (!instance.isBound()) {
                transaction.add(container.getId(), instance, tag);
            }
        }

        currentView = instance;
        transaction.commit();
    }

    public CardView getCurrentView() {
        return currentView;
    }

    /**
     * Creates the card from the CardType's fragmentClass at that index; any exception, including
     * an index outside the list, is logged and null is returned.
     */
    public CardView createItem(int position) {
        try {
            return cardTypes.get(position).fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getCount() {
        return cardTypes == null ? 0 : cardTypes.size();
    }

}
