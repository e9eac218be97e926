/**
 * Makes types in this package non-null unless marked Nullable.
 */
@NullMarked
package org.zalsavio.protocol.server.bukkit.event;

import org.jspecify.annotations.NullMarked;
