/**
 * Makes types in this package non-null unless marked Nullable.
 */
@NullMarked
package org.zalsavio.protocol.server.bukkit;

import org.jspecify.annotations.NullMarked;
