/*
 * Shows a window with an 8 by 8 grid of numbered toggle buttons, and the button handlers share one
 * list of the selected numbers, kept in click order. Set List shows that list in a label. Purge
 * empties the list and deselects the grid. Export formats the list as add calls inside an
 * ArrayList initializer and writes that text to a file.
 */
package Main;

import java.awt.EventQueue;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.EmptyBorder;

public class RuneMaker extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;

	// List
	public static List<JToggleButton> togglelist = new ArrayList<JToggleButton>();

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					RuneMaker frame = new RuneMaker();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public RuneMaker() {
		setTitle("Rune Maker");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 900, 900);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);

		//OutputText ADD
		Label label = new Label("New label");
		label.setBounds(10, 580, 862, 23);
		contentPane.add(label);
		
		//List
		List<Integer> buttonList = new ArrayList<Integer>();
		
		// Buttons are numbered i * 8 + j, while x follows i and y follows j, so the numbers run
		// down each column: 0 at (12, 30), 1 at (12, 94), 8 at (76, 30).
		int inc = 0;
		for(int i = 0; i < 8; i++) {
		for(int j = 0; j < 8; j++) {
		//Buttons Setup
			JToggleButton button = new JToggleButton(String.valueOf(inc));
			button.setBounds(12 + i * 64, 30 + j * 64, 64, 64);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					
					int number = Integer.parseInt(button.getLabel());
					System.out.println(number);
					if (button.isSelected()) {
						buttonList.add(number);
					} else {
						// Boxing picks remove(Object), which drops the first equal number;
						// remove(int) would treat the number as an index.
						buttonList.remove(Integer.valueOf(number));
					}
					togglelist.add(button);
				}
			});	
			contentPane.add(button);
			inc++;
		}
		}
		
		JButton btnSetList = new JButton("Set List");
		btnSetList.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				label.setText(buttonList.toString());
			}
		});
		btnSetList.setBounds(742, 26, 90, 28);
		contentPane.add(btnSetList);
		
		JButton btnPurge = new JButton("Purge");
		btnPurge.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonList.clear();
				label.setText(buttonList.toString());
				
				//Toggle buttons are colored back to normal
						for (int i = 0; i < contentPane.getComponents().length; i++){
						
						        if (contentPane.getComponent(i) instanceof JToggleButton) {
						        	JToggleButton toggleButton = (JToggleButton) contentPane.getComponent(i);
									if (toggleButton.isSelected()) {
										// setSelected fires no action event, so the toggle
										// handlers do not touch the list that was just cleared.
										toggleButton.setSelected(false);
									}
						        }
						}
			}
		});
		btnPurge.setBounds(742, 88, 90, 28);
		contentPane.add(btnPurge);
		
		JButton btnExport = new JButton("Export");
		btnExport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// The list text arrives as, for example, "[3, 10]"; the dialog after this call
					// only appears if writing the file succeeded.
					printOutput(buttonList.toString());
					JOptionPane.showMessageDialog(null, "File Exported!.", "Exporter", JOptionPane.INFORMATION_MESSAGE);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});
		btnExport.setBounds(742, 170, 90, 28);
		contentPane.add(btnExport);
	}	
	
	public static String parseOutput(String input) throws IOException
    {
        String output;
        String[] stringArray = input.split(",");

        for (int i = 0; i < stringArray.length; i++) {
            stringArray[i] = "add(" + stringArray[i] + "); " + "\n".replaceAll(",","");
        }

        // For "[3, 10]" the pieces are "[3" and " 10]"; once the brackets and commas are removed,
        // the result is "new ArrayList<Integer>() {{add(3); \n add( 10);}}", and an empty list
        // "[]" gives "{{add();}}".
        output = "new ArrayList<Integer>() {{"+Arrays.toString(stringArray).replace(",", "").replace("[", "").replace("]", "").trim()+"}}";
        
        return output;
    }
    
    public static void printOutput(String input) throws IOException
    {
        // The full text is built first; the FileWriter below then overwrites any earlier file
        // content rather than appending to it.
        String fileContent = parseOutput(input);
    

        // FileWriter
        FileWriter fileWriter = new FileWriter("C:\\Users\\user\\Desktop\\1.12.2 Mod\\1.12.2 Mod\\src\\main\\java\\com\\example\\examplemod\\recipies\\output.txt");
        // Writes the content to the file
        fileWriter.write(fileContent);
        fileWriter.close();
    }
}
