import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Vector;

/**
 * Non-ASCII characters in the tables below are written as octal escapes, so the source stays ASCII
 * whatever the file encoding.
 */
public class AppImpuesto extends Applet
{
  /**
   * This list reports a fixed preferred size, so layouts give it a width of 350 whatever its
   * contents.
   */
  static class ListaDatos extends List
  {
    Dimension ds;
    
    /**
     * The argument is not used.
     */
    ListaDatos(AppImpuesto impuesto)
    {
      ds = new Dimension(350, 10);
    }
    
    public Dimension getPreferredSize()
    {
      return ds;
    }
    
    /**
     * preferredSize is the older AWT name for getPreferredSize. Both return the same size, so
     * callers of either name see 350 by 10.
     */
    public Dimension preferredSize()
    {
      return ds;
    }
  }

  /**
   * Each row holds the code, the label, the frequency group and the start and end months as MMMM.
   * For example, "0709" is July through September. Some SB rows cross the year end: "0801" runs
   * August to January. The EE row uses "0000" because it has no month range.
   */
  private String[][] aPeriodosG =
  {
    {"001", "Enero", "MM", "0101"}, 
    {"002", "Febrero", "MM", "0202"}, 
    {"003", "Marzo", "MM", "0303"},
    {"004", "Abril ", "MM", "0404"}, 
    {"005", "Mayo", "MM", "0505"}, 
    {"006", "Junio", "MM", "0606"},
    {"007", "Julio", "MM", "0707"}, 
    {"008", "Agosto", "MM", "0808"}, 
    {"009", "Septiembre", "MM", "0909"},
    {"010", "Octubre", "MM", "1010"}, 
    {"011", "Noviembre", "MM", "1111"}, 
    {"012", "Diciembre", "MM", "1212"},
    {"013", "1\272 Enero-Marzo", "TT", "0103"}, 
    {"014", "2\272 Abril-Junio", "TT", "0406"}, 
    {"015", "3\272 Julio-Septiembre", "TT", "0709"},
    {"016", "4\272 Octubre-Diciembre", "TT", "1012"}, 
    {"017", "1\272 Enero-Abril", "CC", "0104"}, 
    {"018", "2\272 Mayo-Agosto", "CC", "0508"},
    {"019", "3\272 Septiembre-Diciembre", "CC", "0912"}, 
    {"020", "1\272 Enero-Junio", "SA", "0106"}, 
    {"021", "2\272 Julio-Diciembre", "SA", "0712"},
    {"022", "Enero-Junio", "SB", "0106"}, 
    {"023", "Febrero-Julio", "SB", "0207"}, 
    {"024", "Marzo-Agosto", "SB", "0308"},
    {"025", "Abril-Septiembre", "SB", "0409"}, 
    {"026", "Mayo-Octubre", "SB", "0510"}, 
    {"027", "Junio-Noviembre", "SB", "0611"},
    {"028", "Julio-Diciembre", "SB", "0712"}, 
    {"029", "Agosto-Enero", "SB", "0801"}, 
    {"030", "Septiembre-Febrero", "SB", "0902"},
    {"031", "Octubre-Marzo", "SB", "1003"}, 
    {"032", "Noviembre-Abril", "SB", "1104"}, 
    {"033", "Diciembre-Mayo", "SB", "1205"},
    {"034", "Ajuste del Ejercicio", "EE", "0000"}
  };

  /**
   * Row 0 is a header row, so data rows start at index 1. Columns are row index, field key and
   * label.
   */
  private String[][] aCabeceraG =
  {
    {"0", "cve", "Descripci\363n"}, 
    {"1", "10001", "R.F.C."}, 
    {"2", "10003", "Apellido Paterno"},
    {"3", "10004", "Apellido Materno"}, 
    {"4", "10005", "Nombre"}, 
    {"5", "10006", "Denominaci\363n o Raz\363n Social"},
    {"6", "10017", "Total efectivamente pagado"}
  };
  
  /**
   * Row 0 is a header row, so tax types start at index 1.
   */
  private String[][] aTipoImpG =
  {
    {"0", "Descripci\363n"}, 
    {"1", "Impuesto Sobre la Renta"}, 
    {"2", "Impuesto al Activo"}, 
    {"3", "Impuesto al Valor Agregado"}, 
    {"4", "Impuesto Especial Sobre Producci\363n y Servicios"}, 
    {"5", "Impuesto Sustitutivo del Cr\351dito al Salario"}, 
    {"6", "Impuesto a la Venta de Bienes y Servicios Suntuarios"}
  };
  
  /**
   * Row 0 is a header row. The cve column runs from 0 to 2, which is one less than the row index.
   */
  private String[][] aTipoPagoG =
  {
    {"0", "cve", "Descripci\363n"}, 
    {"1", "0", "Normal"}, 
    {"2", "1", "Complementaria"}, 
    {"3", "2", "Correcci\363n Fiscal"}
  };
  
  /**
   * Starts with room for 100 entries and grows 10 at a time.
   */
  private Vector vDatos = new Vector(100, 10);
  private Vector vCargoAbono = new Vector(10, 10);
  private int[] aConceptoPersona = null;
  private int[] aCtrlPeriodo = null;
  private TextField txtRfc = new TextField();
  private TextField txtRazon = new TextField();
  private TextField txtPaterno = new TextField();
  private TextField txtMaterno = new TextField();
  private TextField txtNombre = new TextField();
  private TextField txtRfc2 = new TextField();
  private TextField txtFecha = new TextField();
  private TextField txtCarg = new TextField();
  private TextField txtApp = new TextField();
  private TextField txtPagoIndebido = new TextField();
  private TextField txtFav = new TextField();
  private TextField txtMon = new TextField();
  private TextField txtNet = new TextField();
  private TextField txtCar = new TextField();
  private TextField txtConParcialidad = new TextField();
  private TextField txtSinParcialidad = new TextField();
  private Choice chImp = new Choice();
  private Choice chImpBase = new Choice();
  private Choice chPer = new Choice();
  private Choice chTipo = new Choice();
  private Choice chEje = new Choice();
  private Choice chCar = new Choice();
  private Choice chApp = new Choice();
  private CheckboxGroup cbg = new CheckboxGroup();
  /**
   * These four share cbg, so only one can be selected. Mensual starts selected.
   */
  private Checkbox chkM = new Checkbox("Mensual", this.cbg, true);
  private Checkbox chkT = new Checkbox("Trimestral", this.cbg, false);
  private Checkbox chkC = new Checkbox("Cuatrimestral", this.cbg, false);
  private Checkbox chkS = new Checkbox("Semestral", this.cbg, false);
  private Checkbox chkLiq = new Checkbox();
  private Checkbox chkEjeDos = new Checkbox();
  private Label lblRfc = new Label();
  private Label lblRazon = new Label();
  private Label lblRazon2 = new Label();
  private Label lblPaterno = new Label();
  private Label lblMaterno = new Label();
  private Label lblNom = new Label();
  private Label lblRfc2 = new Label();
  private Label lblFecha = new Label();
  private Label lblApp = new Label();
  private Label lblExc = new Label();
  private Label lblFav = new Label();
  private Label lblMon = new Label();
  private Label lblNet = new Label();
  private Label lblCar = new Label();
  private Label lblCarg = new Label();
  private Label lblImp = new Label();
  private Label lblEje = new Label();
  private Label lblPeriodo = new Label();
  private Label lblTotEfecPag = new Label();
  private Label lblImporte = new Label();
  private Label lblTipo = new Label();
  private Label lblDetalle = new Label();
  private Label lblSuprCargoAbono = new Label();
  private Label lblVersion = new Label();
  private Label lblConParcialidad = new Label();
  private Label lblSinParcialidad = new Label();
  private Button btAceptar = new Button();
  private Button btBorraTodo = new Button();
  private Button btBorraDatos = new Button();
  private Button btRfc = new Button();
  private Component oFocus = null;
  private Component oFocusC = null;
  private List lstDatos = new ListaDatos(this);
  private List lstCargoAbono = new List();
  private DecimalFormat decimalFormat = new DecimalFormat();
  private DecimalFormatSymbols dfs;
  
  /**
   * Any exception from mInit is only printed. The applet stays loaded with whatever part of the UI
   * was built before the failure.
   */
  public void init()
  {
    try
    {
      mInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
}
