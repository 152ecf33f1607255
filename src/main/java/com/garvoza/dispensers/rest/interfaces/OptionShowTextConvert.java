package com.garvoza.dispensers.rest.interfaces;

/**
 * 可选内容转换为显示内容的接口
 */
public interface OptionShowTextConvert {
    /**
     * 返回选择项的显示内容
     * @return 选择项的显示内容
     */
    String getOptionShowText();
}
