/*
 * Holds the project page address and the support mail address that AppUtils opens and mails to.
 */
package app.util;

public class AppConstants {
    public static final String PROJECT_URL = "http://translate.example/project";
    public static final String SUPPORT_EMAIL = "feedback@mail.example";

   private ClassFormatError createClassFormatError() {
        return null;
   }
}
