/*
 * Declares an empty interface that carries no methods or constants.
 */
package com.brisato.lib.marker;

public interface Marker {
}
