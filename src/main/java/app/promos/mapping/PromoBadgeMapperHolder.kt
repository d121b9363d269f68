/*
 * Wraps one PromoBadgeMapper and exposes it read-only as badgeMapper.
 */
package app.promos.mapping

import promos.mapper.PromoBadgeMapper

class PromoBadgeMapperHolder(val badgeMapper: PromoBadgeMapper)
