package pe;

/** A data source handed out by app.data.DataSourceProvider; its callers use no members of it. */
public interface DataSource {
}
