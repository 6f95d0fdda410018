// Small working replacement for the ACP progress library, which no registry here serves.
package cc.cloudist.acplibrary;

public class ACProgressConstant {
    public static final int DIRECT_CLOCKWISE = 100;
}
