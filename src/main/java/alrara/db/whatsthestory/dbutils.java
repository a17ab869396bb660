package alrara.db.whatsthestory;

import anywheresoftware.b4a.BA;

public class dbutils {
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public anywheresoftware.b4a.keywords.Common __c = null;
public static boolean _dbfileexist = false;
/**
 * Copies the database asset into the internal folder only when no copy is there yet;
 * _dbfileexist tells whether one was. Returns the folder.
 */
public static String  _copydbfromassets(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
String _targetdir = "";
_targetdir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_dbfileexist = anywheresoftware.b4a.keywords.Common.File.Exists(_targetdir,_filename);
if (_dbfileexist==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,_targetdir,_filename);
 };
return _targetdir;
}
/**
 * Always copies the database asset, replacing the old copy. Returns the folder.
 */
public static String  _copydbfromassets2(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
String _targetdir = "";
_targetdir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,_targetdir,_filename);
return _targetdir;
}
/**
 * The version stored in the DBVersion table; 0 where no version is stored.
 */
public static int  _getdbversion(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql) throws Exception{
String _version = "";
_version = _sql.ExecQuerySingleResult2("SELECT count(name) FROM sqlite_master WHERE type = 'table' AND name = ?",new String[]{"DBVersion"});
if ((_version).equals("0")) { 
return (int) (0);};
_version = _sql.ExecQuerySingleResult2("SELECT version FROM DBVersion",new String[]{});
if (_version==null) { 
return (int) (0);};
return (int)(Double.parseDouble(_version));
}
public static String  _setdbversion(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,int _version) throws Exception{
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS DBVersion (version INTEGER)");
_sql.ExecNonQuery("DELETE FROM DBVersion");
_sql.ExecNonQuery2("INSERT INTO DBVersion VALUES (?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_version)}));
return "";
}
public static String  _process_globals() throws Exception{
_dbfileexist = false;
return "";
}
}
