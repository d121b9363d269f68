/*
 * Contract for objects that hand out a DataSource through getRepository().
 */
package app.data;

import pe.DataSource;

public interface DataSourceProvider {
    DataSource getRepository();
}
