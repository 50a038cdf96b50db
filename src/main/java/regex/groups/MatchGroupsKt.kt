package regex.groups

/**
 * Finds a named group by the given [name] in the result's group collection.
 *
 * @param name group name
 *
 * @return [MatchGroup] if a group is found, `null` otherwise.
 *
 * @throws UnsupportedOperationException if the collection does not support retrieving groups by name.
 */
@SinceKotlin("1.2")
fun MatchGroupCollection.getNamedGroup(name: String): MatchGroup? =
        ((this as? MatchNamedGroupCollection)
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")).get(name)
