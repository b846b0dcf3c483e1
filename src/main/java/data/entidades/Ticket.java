/*
 * Holds one ticket record (event name, date, place, price, holder dni and name, valido value,
 * string id) and implements the JDO/DataNucleus Persistable contract so a state manager can track
 * it. Public getters and setters route through private static dnGet/dnSet helpers. These helpers
 * either touch the field directly or defer to the attached StateManager for lazy loading and
 * change handling. Every managed field has a fixed number, 0 to 7, in alphabetical order of name.
 * The replace, provide and copy switches, the helpers and the id-copy method all use that same
 * numbering. A state manager is attached through dnNewInstance or dnReplaceStateManager, which
 * also set dnFlags to 1.
 */
package data.entidades;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

@PersistenceCapable
public class Ticket implements Serializable,Persistable {
    private static final long serialVersionUID = 1L;

    /**
     * Primary key; with single-field identity it is wrapped in a StringId and carries field number
     * 2.
     */
    @PrimaryKey
    @Persistent
    private String id;
    @Persistent
    private String nombreEvento;
    @Persistent
    private String fechaEvento;
    @Persistent
    private String lugarEvento;
    @Persistent
    private double precio;
    @Persistent
    private String dni;
    @Persistent
    private String titular;
    @Persistent
    private int valido;

    /**
     * Assigns fields directly rather than through the setters, so no state manager is involved; a
     * new object starts with dnFlags 0 and no manager.
     */
    public Ticket(String id, String nombreEvento, String fechaEvento, String lugarEvento, double precio, String dni, String titular, int valido) {
        this.id = id;
        this.nombreEvento = nombreEvento;
        this.fechaEvento = fechaEvento;
        this.lugarEvento = lugarEvento;
        this.precio = precio;
        this.dni = dni;
        this.titular = titular;
        this.valido = valido;
    }

    /**
     * No-arg constructor needed by dnNewInstance and by the static registration, which create
     * blank instances whose fields are replaced afterwards.
     */
    public Ticket(){

    }

    /**
     * Reads through dnGetid, which returns the field as held without asking the state manager.
     */
    public String getId() {
		return dnGetid(this);
	}

	/**
	 * Goes through dnSetid; once a state manager is attached, the change is handed to it instead
	 * of being written straight to the field.
	 */
	public void setId(String id) {
		dnSetid(this, id);
	}

	public String getNombreEvento() {
		return dnGetnombreEvento(this);
	}

	public void setNombreEvento(String nombreEvento) {
		dnSetnombreEvento(this, nombreEvento);
	}

	public String getFechaEvento() {
		return dnGetfechaEvento(this);
	}

	public void setFechaEvento(String fechaEvento) {
		dnSetfechaEvento(this, fechaEvento);
	}

	public String getLugarEvento() {
		return dnGetlugarEvento(this);
	}

	public void setLugarEvento(String lugarEvento) {
		dnSetlugarEvento(this, lugarEvento);
	}

	public double getPrecio() {
		return dnGetprecio(this);
	}

	public void setPrecio(double precio) {
		dnSetprecio(this, precio);
	}

	public String getDni() {
		return dnGetdni(this);
	}

	public void setDni(String dni) {
		dnSetdni(this, dni);
	}

	public String getTitular() {
		return dnGettitular(this);
	}

	public void setTitular(String titular) {
		dnSettitular(this, titular);
	}

	public int getValido() {
		return dnGetvalido(this);
	}

	public void setValido(int valido) {
		dnSetvalido(this, valido);
	}
	/**
	 * Lets the state manager push the key from a StringId into field 2 through the consumer; a
	 * null consumer or any other identity type is rejected.
	 */
	public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fc, Object oid) {
    	if (fc == null) {
        	throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
 		}
		if (!(oid instanceof org.datanucleus.identity.StringId)) {
			throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
		}
 		org.datanucleus.identity.StringId o = (org.datanucleus.identity.StringId) oid;
 		fc.storeStringField(2, o.getKey());
	}

	/**
	 * Writes the StringId key straight into id; dnNewInstance(sm, oid) uses it to seed a new
	 * instance. A null oid fails the instanceof test and throws ClassCastException.
	 */
	protected void dnCopyKeyFieldsFromObjectId(Object oid) {
		if (!(oid instanceof org.datanucleus.identity.StringId))
		{
			throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
		}
		org.datanucleus.identity.StringId k = (org.datanucleus.identity.StringId) oid;
		this.id = k.getKey();
	}

	/**
	 * Always throws: with StringId identity the key flows only from id into a new StringId through
	 * dnNewObjectIdInstance, never into an existing id object.
	 */
	public void dnCopyKeyFieldsToObjectId(Object oid) {
		throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
	}

	public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object oid) {
		throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
	}

	/**
	 * Delegates to the state manager; with none attached it returns null, and the dnIs* queries
	 * below likewise return false.
	 */
	public final Object dnGetObjectId() {
      return (dnStateManager != null) ? dnStateManager.getObjectId(this) : null;
  }

	public final Object dnGetVersion() {
      return (dnStateManager != null) ? dnStateManager.getVersion(this) : null;
  }

	/**
	 * Gives the state manager a chance to act before default serialization; writeObject calls it.
	 */
	protected final void dnPreSerialize() {
		if (dnStateManager != null) {
	  		dnStateManager.preSerialize(this);
		}
	}

	public final ExecutionContextReference dnGetExecutionContext() {
		return (dnStateManager != null) ? dnStateManager.getExecutionContextReference() : null;
	}

	public final StateManager dnGetStateManager() {
		return dnStateManager;
	}

	public final Object dnGetTransactionalObjectId() {
		return (dnStateManager != null) ? dnStateManager.getTransactionalObjectId(this) : null;
	}

	public final boolean dnIsDeleted() {
		return (dnStateManager != null) ? dnStateManager.isDeleted(this) : false;
	}

	public final boolean dnIsDirty() {
      return (dnStateManager != null) ? dnStateManager.isDirty(this) : false;
  }

	public final boolean dnIsNew() {
		return (dnStateManager != null) ? dnStateManager.isNew(this) : false;
	}

	public final boolean dnIsPersistent() {
		return (dnStateManager != null) ? dnStateManager.isPersistent(this) : false;
	}

	public final boolean dnIsTransactional() {
	    return (dnStateManager != null) ? dnStateManager.isTransactional(this) : false;
	}

	/**
	 * Does nothing when no state manager is attached.
	 */
	public void dnMakeDirty(String fieldName) {
		if (dnStateManager != null) {
			dnStateManager.makeDirty(this, fieldName);
		}
	}

	/**
	 * Builds a StringId tied to this class from the current id value; for example, id "T1" gives a
	 * StringId keyed "T1".
	 */
	public Object dnNewObjectIdInstance() {
      return new StringId(getClass(), this.id);
  }

	/**
	 * A null key is rejected with IllegalArgumentException; otherwise the key is cast to String
	 * and wrapped in a StringId for this class.
	 */
	public Object dnNewObjectIdInstance(Object key) {
		if (key == null) {
			throw new IllegalArgumentException("key is null");
		}
		if (!(key instanceof java.lang.String)) {
			return new org.datanucleus.identity.StringId(this.getClass(), (String) key);
		}
		return new org.datanucleus.identity.StringId(this.getClass(), (String) key);
	}

	/**
	 * Hands each listed field's value to the state manager through dnProvideField, walking the
	 * array from last to first. An empty array does nothing, and a null one throws.
	 */
	public final void dnProvideFields(int[] fieldNumbers) {
   		if (fieldNumbers == null) {
     	  throw new IllegalArgumentException("argment is null");
   		}
		int i = fieldNumbers.length - 1;
		if (i >= 0) {
  			do {
    			dnProvideField(fieldNumbers[i]);
  			} while (--i >= 0);
		}
  }

	/**
	 * Loads each listed field from the state manager in array order through dnReplaceField; for
	 * example, {2, 7} sets id and then valido.
	 */
	public final void dnReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("argument is null");
		}
		int n = fieldNumbers.length;
		int i = 0;
		if (n > 0) {
			do {
				dnReplaceField(fieldNumbers[i]);
			} while (++i < n);
		}
	}

	/**
	 * Refreshes dnFlags from the state manager; that value decides whether the getters and setters
	 * below consult it.
	 */
	public final void dnReplaceFlags() {
		if (dnStateManager != null) {
  			dnFlags = dnStateManager.replacingFlags(this);
		}
	}

	/**
	 * Synchronized so that two threads cannot attach managers at the same time. An existing
	 * manager decides the replacement through replacingStateManager. When there is none yet, sm is
	 * taken as is and dnFlags becomes 1.
	 */
	public final synchronized void dnReplaceStateManager(StateManager sm) {
  		if (dnStateManager != null) {
    		dnStateManager = dnStateManager.replacingStateManager(this, sm);
  		} else {
    		dnStateManager = sm;
    		dnFlags = 1;
  		}
  	}

	/**
	 * Always false: this class keeps no detached state.
	 */
	public boolean dnIsDetached() {
		return false;
	}

	/**
	 * Creates a blank instance bound to sm with dnFlags 1, so its getters ask sm about unloaded
	 * fields.
	 */
	public Persistable dnNewInstance(StateManager sm) {
		Ticket result = new Ticket();
		result.dnFlags = 1;
		result.dnStateManager = sm;
		return result;
	}

	/**
	 * Like the method above, but also seeds id from the StringId oid, so the instance knows its
	 * key before the other fields load.
	 */
	public Persistable dnNewInstance(StateManager sm, Object oid) {
		Ticket result = new Ticket();
		result.dnFlags = 1;
		result.dnStateManager = sm;
		result.dnCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/**
	 * Pulls one field's value from the state manager by number; the numbers must match
	 * dnFieldNames, so 5 is precio, read as a double. It throws if no manager is attached or if
	 * the index is outside 0 to 7.
	 */
	public void dnReplaceField(int index) {
		if (dnStateManager == null) {
			throw new IllegalStateException("state manager is null");
		}
		switch (index) {
			case 0:
				this.dni = dnStateManager.replacingStringField(this, index);
				break;
			case 1:
				this.fechaEvento = dnStateManager.replacingStringField(this, index);
				break;
			case 2:
				this.id = dnStateManager.replacingStringField(this, index);
				break;
			case 3:
				this.lugarEvento = dnStateManager.replacingStringField(this, index);
				break;
			case 4:
				this.nombreEvento = dnStateManager.replacingStringField(this, index);
				break;
			case 5:
				this.precio = dnStateManager.replacingDoubleField(this, index);
				break;
			case 6:
				this.titular = dnStateManager.replacingStringField(this, index);
				break;
			case 7:
				this.valido = dnStateManager.replacingIntField(this, index);
				break;
			default:
				throw new IllegalArgumentException("out of field index :" + index);
		}
   	}

	/**
	 * Inverse of dnReplaceField: it pushes the raw field value, not the getter result, to the
	 * state manager using the same numbering.
	 */
	public void dnProvideField(int index) {
  		if (dnStateManager == null) {
    		throw new IllegalStateException("state manager is null");
  		}
		switch (index) {
			case 0:
    			dnStateManager.providedStringField(this, index, this.dni);
    			break;
   			case 1:
    			dnStateManager.providedStringField(this, index, this.fechaEvento);
    			break;
   			case 2:
    			dnStateManager.providedStringField(this, index, this.id);
    			break;
   			case 3:
    			dnStateManager.providedStringField(this, index, this.lugarEvento);
    			break;
   			case 4:
    			dnStateManager.providedStringField(this, index, this.nombreEvento);
    			break;
   			case 5:
    			dnStateManager.providedDoubleField(this, index, this.precio);
    			break;
   			case 6:
    			dnStateManager.providedStringField(this, index, this.titular);
    			break;
   			case 7:
    			dnStateManager.providedIntField(this, index, this.valido);
    			break;
   			default:
    			throw new IllegalArgumentException("out of field index :" + index);
  		}
	}

	/**
	 * Copies one raw field from another Ticket by number with no state-manager calls; an
	 * out-of-range index throws.
	 */
	protected final void dnCopyField(Ticket obj, int index) {
		switch (index) {
			case 0:
				this.dni = obj.dni;
				break;
			case 1:
				this.fechaEvento = obj.fechaEvento;
				break;
			case 2:
				this.id = obj.id;
				break;
			case 3:
				this.lugarEvento = obj.lugarEvento;
				break;
			case 4:
				this.nombreEvento = obj.nombreEvento;
				break;
			case 5:
				this.precio = obj.precio;
				break;
			case 6:
				this.titular = obj.titular;
				break;
			case 7:
				this.valido = obj.valido;
				break;
			default:
				throw new IllegalArgumentException("out of field index :" + index);
		}
	}

	/**
	 * Copies the listed fields from obj, last number first. obj must be a Ticket sharing this
	 * instance's state manager, otherwise IllegalArgumentException is thrown. A missing manager or
	 * a null list throws IllegalStateException.
	 */
	public void dnCopyFields(Object obj, int[] fieldNumbers) {
		if (dnStateManager == null) {
			throw new IllegalStateException("state manager is null");
		}
		if (fieldNumbers == null) {
			throw new IllegalStateException("fieldNumbers is null");
		}
		if (!(obj instanceof data.entidades.Ticket)) {
			throw new IllegalArgumentException("object is not an object of type data.entidades.Ticket");
		}
		data.entidades.Ticket other = (data.entidades.Ticket) obj;
		if (dnStateManager != other.dnStateManager) {
			throw new IllegalArgumentException("state managers do not match");
		}
		int i = fieldNumbers.length - 1;
		if (i >= 0) {
			do {
				dnCopyField(other, fieldNumbers[i]);
			} while (--i >= 0);
		}

	}

	/**
	 * The attached manager; it is transient, so it is not serialized, and it is null until
	 * dnNewInstance or dnReplaceStateManager sets it.
	 */
	protected transient StateManager dnStateManager;

	/**
	 * Access mode. When it is positive, getters check the state manager for unloaded fields. When
	 * it is 0, setters write directly. Any nonzero value with a manager attached sends setters
	 * through that manager.
	 */
	protected transient byte dnFlags;

	/**
	 * Field names indexed by field number; this order fixes the numbers 0 to 7 and must stay in
	 * step with every switch, the helpers and dnGetManagedFieldCount.
	 */
	private static final String[] dnFieldNames = __dnFieldNamesInit();

	private static final String[] __dnFieldNamesInit() {
		return new String[] {"dni", "fechaEvento", "id", "lugarEvento", "nombreEvento", "precio", "titular", "valido"};
	}

	/**
	 * No persistent superclass, so field numbering starts at 0.
	 */
	protected static int __dnGetInheritedFieldCount() {
		return 0;
	}

	/**
	 * Must equal the length of dnFieldNames, which is 8.
	 */
	protected static int dnGetManagedFieldCount() {
		return 8;
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, so the static initializer can use it
	 * without handling a checked exception.
	 */
	public static Class ___dn$loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	static {
		// Registers the class and a template instance with EnhancementHelper when the class
		// initializes; dnFieldNames is already set because its declaration comes before this
		// block.
		EnhancementHelper.registerClass(___dn$loadClass("data.entidades.Ticket"), new Ticket());
	}

	private static final int dnInheritedFieldCount = __dnGetInheritedFieldCount();

	/**
	 * Serialization hook: dnPreSerialize runs first, and then the default mechanism writes the
	 * non-transient fields.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		this.dnPreSerialize();
		out.defaultWriteObject();
	}

	/**
	 * Returns the raw field unless dnFlags is positive and the manager reports field 0 as not
	 * loaded; in that case the manager supplies the value and is passed the current one. The other
	 * getters follow the same pattern with their own numbers.
	 */
	private static String dnGetdni(Ticket objPC) {
		if (objPC.dnFlags > 0) {
			StateManager sm = objPC.dnStateManager;
			if (sm != null && !sm.isLoaded(objPC, 0)) {
				return sm.getStringField(objPC, 0, objPC.dni);
			}
		}
		return objPC.dni;
	}

	/**
	 * Writes directly when dnFlags is 0 or no manager is attached; otherwise the manager receives
	 * the old and new values for field 0 and applies the change.
	 */
	private static void dnSetdni(Ticket objPC, String val) {
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
			objPC.dni = val;
		} else {
			objPC.dnStateManager.setStringField(objPC, 0, objPC.dni, val);
		}
	}

	private static String dnGetfechaEvento(Ticket objPC) {
		if (objPC.dnFlags > 0) {
			StateManager sm = objPC.dnStateManager;
			if (sm != null && !sm.isLoaded(objPC, 1)) {
				return sm.getStringField(objPC, 1, objPC.fechaEvento);
			}
		}
		return objPC.fechaEvento;
	}

	private static void dnSetfechaEvento(Ticket objPC, String val) {
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
			objPC.fechaEvento = val;
		} else {
			objPC.dnStateManager.setStringField(objPC, 1, objPC.fechaEvento, val);
		}
	}

	/**
	 * The key is returned raw with no load check, unlike the other getters.
	 */
	private static String dnGetid(Ticket objPC) {
		return objPC.id;
	}

	/**
	 * Ignores dnFlags: any attached manager receives the key change as field 2.
	 */
	private static void dnSetid(Ticket objPC, String val) {
		if (objPC.dnStateManager == null) {
			objPC.id = val;
		} else {
			objPC.dnStateManager.setStringField(objPC, 2, objPC.id, val);
		}
	}

	private static String dnGetlugarEvento(Ticket objPC) {
		if (objPC.dnFlags > 0) {
			StateManager sm = objPC.dnStateManager;
			if (sm != null && !sm.isLoaded(objPC, 3)) {
				return sm.getStringField(objPC, 3, objPC.lugarEvento);
			}
		}
		return objPC.lugarEvento;
	}

	private static void dnSetlugarEvento(Ticket objPC, String val) {
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
			objPC.lugarEvento = val;
		} else {
			objPC.dnStateManager.setStringField(objPC, 3, objPC.lugarEvento, val);
		}
	}

	private static String dnGetnombreEvento(Ticket objPC) {
		if (objPC.dnFlags > 0) {
			StateManager sm = objPC.dnStateManager;
			if (sm != null && !sm.isLoaded(objPC, 4)) {
				return sm.getStringField(objPC, 4, objPC.nombreEvento);
			}
		}
		return objPC.nombreEvento;
	}

	private static void dnSetnombreEvento(Ticket objPC, String val) {
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
			objPC.nombreEvento = val;
		} else {
			objPC.dnStateManager.setStringField(objPC, 4, objPC.nombreEvento, val);
		}
	}

	/**
	 * Same pattern for the double precio, field 5, through getDoubleField.
	 */
	private static double dnGetprecio(Ticket objPC) {
		if (objPC.dnFlags > 0) {
			StateManager sm = objPC.dnStateManager;
			if (sm != null && !sm.isLoaded(objPC, 5)) {
				return sm.getDoubleField(objPC, 5, objPC.precio);
			}
		}
		return objPC.precio;
	}

	private static void dnSetprecio(Ticket objPC, double val) {
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
			objPC.precio = val;
		} else {
			objPC.dnStateManager.setDoubleField(objPC, 5, objPC.precio, val);
		}
	}

	private static String dnGettitular(Ticket objPC) {
		if (objPC.dnFlags > 0) {
			StateManager sm = objPC.dnStateManager;
			if (sm != null && !sm.isLoaded(objPC, 6)) {
				return sm.getStringField(objPC, 6, objPC.titular);
			}
		}
		return objPC.titular;
	}

	private static void dnSettitular(Ticket objPC, String val) {
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
			objPC.titular = val;
		} else {
			objPC.dnStateManager.setStringField(objPC, 6, objPC.titular, val);
		}
	}

	/**
	 * Field 7, an int, read through getIntField.
	 */
	private static int dnGetvalido(Ticket objPC) {
		if (objPC.dnFlags > 0) {
			StateManager sm = objPC.dnStateManager;
			if (sm != null && !sm.isLoaded(objPC, 7)) {
				return sm.getIntField(objPC, 7, objPC.valido);
			}
		}
		return objPC.valido;
	}

	private static void dnSetvalido(Ticket objPC, int val) {
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
			objPC.valido = val;
		} else {
			objPC.dnStateManager.setIntField(objPC, 7, objPC.valido, val);
		}
	}
}
