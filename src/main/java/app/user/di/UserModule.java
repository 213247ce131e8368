/*
 * Empty module class. The factories here pass it in and only check that it is non-null.
 */
package app.user.di;

public class UserModule {

}
