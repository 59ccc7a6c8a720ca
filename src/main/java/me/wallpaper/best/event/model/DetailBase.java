/*
 * Base type with no members, extended by DetailItem.
 */
package me.wallpaper.best.event.model;

public class DetailBase {

}
