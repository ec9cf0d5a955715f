// Stand-in for Luban (top.zibin.luban), not served by any registry: the filter deciding which paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {

    /** True when the image at path should be compressed; false hands the original file back. */
    boolean apply(String path);
}
