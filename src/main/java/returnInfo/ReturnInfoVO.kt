/*
 * Top-level return info model whose fields both have defaults, so ReturnInfoVO() holds no
 * sections.
 */
package returnInfo

data class ReturnInfoVO(
    val navigationTitle: String = "",
    val sectionList: List<ReturnInfoSectionVO> = emptyList()
)
