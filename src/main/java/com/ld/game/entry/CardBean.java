package com.ld.game.entry;

import java.io.Serializable;

/**
 * A card of the store's home feed (navigation buttons, banners, small cards); only the feed's card
 * views (not in this build) read its fields.
 */
public class CardBean implements Serializable {
}
