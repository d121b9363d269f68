package blocks.binding

/**
 * @param flags Флаг === true показывает видимость блока
 */
public class BlockFlags(public val flags: Map<String, Boolean>)
