/*
 * Prints the hard-coded version name 1.13.4 to standard output when run as a program.
 */
package air.A94AHJETJ45.com.lanveria.WARS;

public class GetVersionCode {

    public static void main(String[] args) {
        String versionName = "1.13.4";
        
        System.out.println(versionName);
    }

}
