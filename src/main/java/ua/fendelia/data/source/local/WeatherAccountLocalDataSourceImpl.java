/*
 * Reads weather accounts from the local database with DBFlow; getAccounts applies no ordering or
 * filtering.
 */
package ua.fendelia.data.source.local;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import ua.fendelia.model.MeteoAccount;
import ua.fendelia.model.MeteoAccount_Table;

public class WeatherAccountLocalDataSourceImpl implements WeatherAccountLocalDataSource {
    
    @Override
    public List<MeteoAccount> getAccounts() {
        return SQLite.select()
                .from(MeteoAccount.class)
                .queryList();
    }

    @Override
    public MeteoAccount getAccountById(long id) {
        // Returns null when no account has the given id; withTable qualifies the column with its
        // table name.
        return SQLite.select()
                .from(MeteoAccount.class)
                .where(MeteoAccount_Table.id.withTable().eq(id))
                .querySingle();
    }
}
