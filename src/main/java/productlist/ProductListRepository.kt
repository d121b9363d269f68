package productlist

import ru.renlero.seller.products.list.productList.common.ProductListApi

/** Gives the products list's use cases the list API. */
class ProductListRepository(val api: ProductListApi)
