package model

import app.campaigns.AlnoNorCategoryItem

/** An advertising campaign's category under the name the categories screen uses: the creation filters' category item. */
typealias AdvCampaignCategory = AlnoNorCategoryItem
