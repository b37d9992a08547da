package com.ld.game.entry;

import java.io.Serializable;

/**
 * A picture of the home feed's "recent updates" rows; only the feed's banners (not in this build)
 * read its fields.
 */
public class OldImage implements Serializable {
}
