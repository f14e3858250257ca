package utils;

/**
 * Each font is the asset fonts/<name>.ttf.
 */
public enum FontType {
    SeguiEmj
}
