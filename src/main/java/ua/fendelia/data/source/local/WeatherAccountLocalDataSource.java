/*
 * Declares reading all stored weather accounts and one account by id.
 */
package ua.fendelia.data.source.local;

import java.util.List;

import ua.fendelia.model.MeteoAccount;

public interface WeatherAccountLocalDataSource{
    List<MeteoAccount> getAccounts();
    MeteoAccount getAccountById(long id);
}
