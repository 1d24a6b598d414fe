package com.quavovik.electronic.api.game;

/**
 * One page of the watch's books.
 */
public class PictorialBookPaged extends GamePaged<PictorialBook> {
}
